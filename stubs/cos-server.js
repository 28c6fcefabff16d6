// Stand-in for Tencent Cloud COS object storage, for local runs and tests; no dependencies.
//   PUT /<key>  stores the body, answers its MD5 as ETag
//   GET /<key>  returns what was stored (404 otherwise)
// Objects are kept in memory. Setting: PORT (18083).
const http = require('http');
const crypto = require('crypto');

const PORT = Number(process.env.PORT || 18083);
const objects = new Map();   // path -> {body, type}

http.createServer((req, res) => {
  const key = req.url.split('?')[0];
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    if (req.method === 'PUT') {
      const body = Buffer.concat(chunks);
      objects.set(key, { body, type: req.headers['content-type'] || 'application/octet-stream' });
      res.writeHead(200, { ETag: '"' + crypto.createHash('md5').update(body).digest('hex') + '"' });
      return res.end();
    }
    const stored = objects.get(key);
    if ((req.method === 'GET' || req.method === 'HEAD') && stored) {
      res.writeHead(200, { 'Content-Type': stored.type, 'Content-Length': stored.body.length });
      return res.end(req.method === 'GET' ? stored.body : undefined);
    }
    res.writeHead(404, { 'Content-Type': 'application/xml' });
    res.end('<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>');
  });
}).listen(PORT, '127.0.0.1', () => console.log('cos stand-in on ' + PORT));
